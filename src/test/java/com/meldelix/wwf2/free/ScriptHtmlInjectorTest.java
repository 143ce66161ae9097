package com.meldelix.wwf2.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScriptHtmlInjectorTest {

    @Test
    public void putsTheScriptRightAfterTheHeadTag() {
        String html = "<!DOCTYPE html><html><head lang=\"en\"><title>t</title></head><body></body></html>";

        String result = ScriptHtmlInjector.injectScriptContentIntoHtml("var a=1;", html);

        assertEquals("<!DOCTYPE html><html><head lang=\"en\"><script type=\"text/javascript\">var a=1;</script>"
                + "<title>t</title></head><body></body></html>", result);
    }
}
