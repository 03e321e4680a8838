/*
 * Declares an empty interface with no members to implement.
 */
package com.norlevio.ffhttp.callback

interface FFHttpDownloadCallback
