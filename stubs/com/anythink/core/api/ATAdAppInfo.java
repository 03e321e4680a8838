// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.core.api;

public interface ATAdAppInfo {
    String getAppName();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissonUrl();
}
