/*
 * Stand-in for the script of the page in a WebView: Robolectric's WebView loads no page and runs no
 * script. prompt(view, text) is the page's script calling prompt(text) in a WebView:
 * the WebView hands it to the page's chrome client (onJsPrompt) and the script gets its answer.
 * Test code only.
 */
package stubdevice;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import static org.robolectric.Shadows.shadowOf;

public final class PageScript {

    private PageScript() {
    }

    /** The page's script calls prompt(text) in view; returns the answer it gets, or null if none. */
    public static String prompt(WebView view, String text) {
        final String[] answer = new String[1];
        final JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        if (shadowOf(view).getWebChromeClient() == null
                || !shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(), text, "", result)) {
            return null;
        }
        return answer[0];
    }
}
