/*
 * Stand-in for the Mobile Ads native ad templates, which no registry here serves: only the members
 * this app calls. The template is a plain FrameLayout; no ad ever reaches it.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
