/*
 * Stand-in for org.json.XML, the org.json library's XML converter: the served library's XML does
 * not load beside Android's own org.json (its tokenizer needs a JSONTokener(Reader) that Android's
 * lacks). Just the members the SDK's SOAP path calls. An element becomes a key, repeated names an
 * array, an element's text a string, its attributes keys, and text beside child elements "content".
 */
package org.json;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;

public class XML {

    public static String escape(String string) {
        StringBuilder sb = new StringBuilder(string.length());
        for (char c : string.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static JSONObject toJSONObject(String string) throws JSONException {
        try {
            XmlPullParser p = XmlPullParserFactory.newInstance().newPullParser();
            p.setInput(new StringReader(string));
            JSONObject root = new JSONObject();
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) {
                    root.accumulate(p.getName(), element(p));
                }
            }
            return root;
        } catch (JSONException e) {
            throw e;
        } catch (Exception e) {
            throw new JSONException(String.valueOf(e));
        }
    }

    /** The element the parser stands at, read through its end tag. */
    private static Object element(XmlPullParser p) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < p.getAttributeCount(); i++) {
            o.accumulate(p.getAttributeName(i), p.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int e = p.next(); e != XmlPullParser.END_TAG; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                o.accumulate(p.getName(), element(p));
            } else if (e == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        String t = text.toString().trim();
        if (o.length() == 0) {
            return t;
        }
        if (!t.isEmpty()) {
            o.accumulate("content", t);
        }
        return o;
    }
}
