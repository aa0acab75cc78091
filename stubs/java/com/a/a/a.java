/*
 * Stand-in for the obfuscated JS bridge library (com.a.a.a), an outside library that no registry
 * serves. a().a(name).a(ModuleClass) registers modules under a bridge name. a(view), after a page
 * loads, defines window[name] with name.module.method(params, callback) for each public static
 * method (activity, String, c) of each module, and name.call(module, method, params, callback).
 * A call is sent through prompt("name:" + {"module", "method", "params", "id"}); the prompt
 * handler passes it to a(activity, view, message), which runs the method and answers its return
 * value. c.a(result) later calls the callback.
 */
package com.a.a;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {

    private static final a INSTANCE = new a();
    private static final Map<String, Class<?>> modules = new LinkedHashMap<String, Class<?>>();
    static String name = "JSBridge";

    public static a a() {
        return INSTANCE;
    }

    public a a(String bridgeName) {
        name = bridgeName;
        return this;
    }

    public a a(Class<? extends i> module) {
        try {
            modules.put(module.getDeclaredConstructor().newInstance().getModuleName(), module);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    private static boolean callable(Method method) {
        return Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 3
                && method.getParameterTypes()[2] == c.class;
    }

    public static void a(WebView view) {
        StringBuilder js = new StringBuilder("(function(){if(window.").append(name)
                .append(")return;var n=0,k={};function call(m,f,p,b){var id=++n;if(b)k[id]=b;return prompt('")
                .append(name).append(":'+JSON.stringify({module:m,method:f,params:typeof p=='string'?p:JSON.stringify(p||{}),id:id}));}")
                .append("var o={call:call,_back:function(id,r){var b=k[id];if(b){delete k[id];b(r);}}};");
        for (Map.Entry<String, Class<?>> module : modules.entrySet()) {
            js.append("o['").append(module.getKey()).append("']={};");
            for (Method method : module.getValue().getMethods()) {
                if (callable(method)) {
                    js.append("o['").append(module.getKey()).append("']['").append(method.getName())
                            .append("']=function(p,b){return call('").append(module.getKey()).append("','")
                            .append(method.getName()).append("',p,b);};");
                }
            }
        }
        view.evaluateJavascript(js.append("window.").append(name).append("=o;})()").toString(), null);
    }

    public static String a(Activity activity, WebView view, String message) {
        if (message == null || !message.startsWith(name + ":")) {
            return "";
        }
        try {
            JSONObject call = new JSONObject(message.substring(name.length() + 1));
            Class<?> module = modules.get(call.getString("module"));
            for (Method method : module.getMethods()) {
                if (callable(method) && method.getName().equals(call.getString("method"))) {
                    Object result = method.invoke(null, activity, call.optString("params"), new c(view, call.getInt("id")));
                    return result == null ? "" : result.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
