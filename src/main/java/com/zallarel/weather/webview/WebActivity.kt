package com.zallarel.weather.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityWebBinding
import com.zallarel.weather.weather.utils.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 公用的webview
 */
class WebActivity : BaseStatisticsActivity() {
    lateinit var binding: ActivityWebBinding
    /**
     * Log tag used by the page lifecycle and title callbacks below.
     */
    val TAG = WebActivity::class.java.name
    /**
     * Created in onCreate before any callback that calls quit on it can run.
     */
    lateinit var progressDialog : ProgressDialogCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Status bar text is drawn dark, for a light bar background.
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
        }.init()
        progressDialog = ProgressDialogCycle(this)
        initView()
        initWebView()
        // Must run after initWebView so the first load already uses the configured settings and
        // clients.
        loadUrl()
    }

    override fun onPause() {
        super.onPause()
        // Closes the spinner when the screen leaves the foreground, even if the page is still
        // loading.
        progressDialog.quit()
    }
    fun initView() {

        val title = intent.getStringExtra("title")
        binding.titleBar.title.text = title
        binding.titleBar.goBack.setOnClickListener { finish() }

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        // Cached copies are served even when stale, and the network is used only when nothing is
        // cached.
        binding.webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // Fixed at 100 so page text ignores the system font size setting.
        binding.webview.settings.textZoom = 100
        binding.webview.settings.blockNetworkImage = false
        binding.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger.i(TAG, "--->onpagestarted")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Logger.i(TAG, "--->onPageFinished")
                // One of the places that end the spinner started in loadUrl.
                progressDialog.quit()
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Logger.i(TAG, "--->onError: " + error)
                progressDialog.quit()
            }

            /** Fetches plain http:// requests directly and serves them with their own content type. */
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {

               val url:String= request!!.url.toString()
                if (url.startsWith("http://")) {
                    var response: WebResourceResponse?
                    try {
                        val connection: HttpURLConnection =
                            URL(request.url.toString()).openConnection() as HttpURLConnection
                        connection.requestMethod = "GET"
                        connection.doInput = true
                        connection.connect()
                        val contentType: String = connection.contentType ?: "image/*"
                        // For "text/html; charset=ISO-8859-1" the MIME type is "text/html" and the
                        // encoding is "ISO-8859-1". With no charset part, the encoding falls back
                        // to "UTF-8".
                        response =
                            WebResourceResponse(
                                contentType.substringBefore(";").trim(),
                                contentType.substringAfter("charset=", "UTF-8").substringBefore(";").trim(),
                                connection.inputStream
                            )
                        return response
                    } catch (e: IOException) {
                        // On a failed connection the request falls through to the default handling
                        // below.
                        e.printStackTrace()
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            // Uses the page title when requested, or as a fallback when no title was given
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                Logger.e(TAG, title.toString())
                // Read on every title callback, so the extra decides each time whether the page
                // title replaces the one from the intent.
                val userH5Title = intent.getBooleanExtra("userH5Title", false)
                if (userH5Title) {
                    binding.titleBar.title.setText(title ?: "")
                }
                if (binding.titleBar.title.getText().isEmpty()) {
                    binding.titleBar.title.text = title.toString()
                }
            }
        }
    }

    fun loadUrl() {
        // With no "url" extra nothing loads and the spinner is never shown.
        val url = intent.getStringExtra("url") ?: return
        binding.webview.loadUrl(url)
        // Started after loadUrl and closed by onPageFinished, onReceivedError or onPause.
        progressDialog.showDelayed()
    }
}
