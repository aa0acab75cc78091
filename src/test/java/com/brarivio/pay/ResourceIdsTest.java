package com.brarivio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Every numeric id that a holder class keeps must be the id that aapt gives the resource of that name. */
public class ResourceIdsTest {

    private static final String[] TYPES = {null, "attr", "drawable", "layout", "anim", "raw", "color", "string",
            "style", "array", "id", "dimen", "menu"};

    /** The keys that ResourceIds' comments give where they differ from the field name. */
    private static final Map<String, String> KEYS = Map.of("TV_GESTURE_VIREFY_SUCCEED", "tv_gesture_vireify_succeed",
            "TV_ROFIT_TOTAL", "tv_profit_total", "SECURITY_QUESTON_ANSWER", "scurity_queston_answer",
            "CREDIT_ACCOUNT_PS1", "credit_accout_ps1", "CREDIT_ACCOUNT_PS2", "credit_accout_ps2", "MOB_MER_NAME", "mob_mer_Name",
            "ACCT_INSURANCE_COMPONY", "acct_insurance_company", "TOAST_CHINA_PAY", "toast_chian_pay");

    @Test
    public void holdersMatchGeneratedR() throws Exception {
        List<String> wrong = new ArrayList<>();
        String[] holders = {"com.brarivio.pay.sdk.ViewIds", "com.brarivio.pay.sdk.LayoutIds", "com.brarivio.pay.sdk.ResourceIds",
                "com.brarivio.pay.sdk.ColorRes", "com.brarivio.pay.sdk.DrawableRes", "com.brarivio.pay.sdk.StyleIds",
                "com.brarivio.pay.sdk.AnimRes", "com.brarivio.pay.sdk.Styleables", "com.brarivio.pay.StyleableIds",
                "com.megvii.demo.R$anim", "com.megvii.demo.R$array", "com.megvii.demo.R$attr", "com.megvii.demo.R$color",
                "com.megvii.demo.R$dimen", "com.megvii.demo.R$drawable", "com.megvii.demo.R$id", "com.megvii.demo.R$layout",
                "com.megvii.demo.R$menu", "com.megvii.demo.R$raw", "com.megvii.demo.R$string", "com.megvii.demo.R$style",
                "com.megvii.demo.R$styleable"};
        int checked = 0;
        for (String holder : holders) {
            for (Field f : Class.forName(holder).getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                if (f.getType() == int[].class) {
                    int[] generated = (int[]) rField("styleable", f.getName()).get(null);
                    if (!Arrays.equals((int[]) f.get(null), generated)) wrong.add(holder + "." + f.getName());
                    checked++;
                    continue;
                }
                int value = f.getInt(null);
                if ((value >>> 24) != 0x7f) continue; // indices and framework ids
                String type = TYPES[(value >>> 16) & 0xff];
                Field r = rField(type, f.getName());
                Field lower = rField(type, f.getName().toLowerCase());
                String key = KEYS.get(f.getName());
                if (key != null && holder.endsWith("ResourceIds")) r = rField(type, key);
                if ((r == null || r.getInt(null) != value) && (lower == null || lower.getInt(null) != value)) {
                    wrong.add(holder + "." + f.getName());
                }
                checked++;
            }
        }
        assertTrue(checked > 900);
        assertEquals("holder ids that differ from R", List.of(), wrong);
    }

    private static Field rField(String type, String name) {
        try {
            Class<?> r = Class.forName("com.brarivio.pay.R$" + type);
            return r.getField(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
