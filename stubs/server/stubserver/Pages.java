/*
 * Part of the payment-server stand-in (see PayServer): the GET answers under the addresses the
 * native config stand-ins give out (stubs/jni). Plain HTML pages under /html/ and /prol/, the
 * update package at /apk, and PNGs drawn on request: bank logos under /logo/, avatars under
 * /avatar/. Also the SOAP policy list at /insuranceList (a POST).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;
import org.json.XML;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Pages {

    /** Titles of the /html/ pages, by the path's last part. */
    private static final String[] HTML = {"insurance", "账户安全险", "insuranceDetail", "保单详情",
            "airTicket", "机票预订", "integralMall", "积分商城", "integralMallSdk", "积分商城"};
    /** Titles of /prol/<trans>/<type>, by type, as the screens that open each type name them. */
    private static final String[] PROL = {"帮助中心", "快捷支付服务协议", "用户服务协议", "信用卡还款服务协议",
            "余额理财帮助", "余额理财业务规则", "余额理财用户协议", "常见问题", "账户安全险条款"};

    private Pages() {
    }

    static void register(final PayServer server) {
        final Store store = server.store;

        server.page("/html/", x -> {
            String name = x.getRequestURI().getPath().substring("/html/".length());
            for (int i = 0; i < HTML.length; i += 2) {
                if (HTML[i].equals(name)) {
                    String query = x.getRequestURI().getQuery();
                    html(x, HTML[i + 1], query == null ? "" : query.replace("&", "<br>"));
                    return;
                }
            }
            PayServer.send(x, 404, "text/plain", ("no page " + name).getBytes(StandardCharsets.UTF_8));
        });

        server.page("/prol/", x -> {
            String[] part = x.getRequestURI().getPath().split("/");
            int type = part.length > 3 && part[3].matches("\\d+") ? Integer.parseInt(part[3]) : -1;
            String title = type == 15 ? "充值限额说明" : type >= 0 && type < PROL.length ? PROL[type] : null;
            if (title == null) {
                PayServer.send(x, 404, "text/plain", "no protocol".getBytes(StandardCharsets.UTF_8));
            } else {
                html(x, title, "本协议由您与本平台共同缔结，具有合同效力。请您仔细阅读本协议全部内容。");
            }
        });

        // The update package: a zip naming the latest version.
        server.page("/apk", x -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(store.version.optString("latest", "1.0").getBytes(StandardCharsets.UTF_8));
            }
            PayServer.send(x, 200, "application/vnd.android.package-archive", out.toByteArray());
        });

        // The SOAP policy list (orderListByCk) of the user numbered kuser: <AB> with HEAD and BODY's
        // ORDER_LIST (for no policies, HEAD alone: 0002 暂无保单), in orderListByCkReturn as Base64 of the
        // field cipher (the SDK's CryptoHelper).
        server.page("/insuranceList", x -> {
            String soap = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<kuser[^>]*>([^<]*)</kuser>").matcher(soap);
            StringBuilder ab = new StringBuilder("<AB><HEAD>");
            synchronized (store) {
                Store.User u = m.find() ? store.byUserNo(unescape(m.group(1))) : null;
                if (u == null) {
                    ab.append("<RETURNCODE>0002</RETURNCODE><RETURNMSG>用户不存在</RETURNMSG></HEAD>");
                } else if (u.policies.length() == 0) {
                    ab.append("<RETURNCODE>0002</RETURNCODE><RETURNMSG>暂无保单</RETURNMSG></HEAD>");
                } else {
                    ab.append("<RETURNCODE>0000</RETURNCODE><RETURNMSG>成功</RETURNMSG></HEAD><BODY>");
                    for (int i = 0; i < u.policies.length(); i++) {
                        JSONObject p = u.policies.optJSONObject(i);
                        ab.append("<ORDER_LIST>");
                        for (Iterator<String> keys = p.keys(); keys.hasNext(); ) {
                            String k = keys.next();
                            ab.append('<').append(k).append('>').append(XML.escape(p.optString(k))).append("</").append(k).append('>');
                        }
                        ab.append("</ORDER_LIST>");
                    }
                    ab.append("</BODY>");
                }
            }
            String ret = Base64.getMimeEncoder().encodeToString(HexFormat.of().parseHex(Store.aes(ab.append("</AB>").toString())));
            String answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv="
                    + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><orderListByCkResponse>"
                    + "<orderListByCkReturn>" + ret + "</orderListByCkReturn></orderListByCkResponse></soapenv:Body></soapenv:Envelope>";
            PayServer.send(x, 200, "text/xml;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        });

        // A bank's logo: its number on a disc of a colour of its own.
        server.page("/logo/", x -> {
            String bankNo = x.getRequestURI().getPath().replaceAll(".*/|\\.png$", "");
            boolean known;
            synchronized (store) {
                known = !store.bankName(bankNo).isEmpty();
            }
            if (!known) {
                PayServer.send(x, 404, "text/plain", "no bank".getBytes(StandardCharsets.UTF_8));
            } else {
                png(x, bankNo);
            }
        });

        // A user's avatar: the user's number on a disc of a colour of its own, as the logos.
        server.page("/avatar/", x -> {
            String id = x.getRequestURI().getPath().replaceAll(".*/|\\.png$", "");
            Store.User u;
            synchronized (store) {
                u = store.find(id);
            }
            if (u == null) {
                PayServer.send(x, 404, "text/plain", "no user".getBytes(StandardCharsets.UTF_8));
            } else {
                png(x, u.userNo);
            }
        });
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    private static void html(HttpExchange x, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
        PayServer.send(x, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A 96x96 disc coloured from text, with text on it (smaller when long). */
    private static void png(HttpExchange x, String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        g.fillOval(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(24, 150 / text.length())));
        g.drawString(text, 48 - g.getFontMetrics().stringWidth(text) / 2, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        PayServer.send(x, 200, "image/png", out.toByteArray());
    }
}
