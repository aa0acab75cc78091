/*
 * One product entry built from the JSON text of a single element, keeping a reference to the
 * ProductListResponse that created it. Its twelve public fields hold three prices, the owner,
 * organization code, carrier, category, type, unit, number, name and status, all as strings taken
 * straight from the JSON.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表，产品数据
 */
public final class ProductItem {
    final ProductListResponse parent;
    public String prodPrice;//产品价格
    public String prodPayPrice;//产品支付价格
    public String prodOwner;//产品所属商户
    public String corpOrg;//机构代码
    public String prodCarrier;//产品所属运营商
    public String prodCategory;//产品所属分类
    public String prodType;//产品所属类型
    public String prodCnlPrice;
    public String prodUnit;//产品计量单位
    public String prodNo;//商品编号
    public String prodName;//商品名称
    public String prodStatus;//产品状态

    public ProductItem(ProductListResponse parent, String data) {
        this.parent = parent;
        // Only the JSONObject constructor can throw here. A bad element prints its stack trace and
        // leaves every field null, and the caller still adds the item.
        try {
            JSONObject json = new JSONObject(data);
            this.prodPrice = json.optString("PROD_PRICE");
            this.prodPayPrice = json.optString("PROD_PAY_PRICE");
            this.prodOwner = json.optString("PROD_OWNER");
            this.corpOrg = json.optString("CORP_ORG");
            this.prodCarrier = json.optString("PROD_CARRIER");
            this.prodCategory = json.optString("PROD_CATEGORY");
            // Several keys are abbreviated (PROD_TYP, PROD_NM, PROD_STS), so they differ from the
            // field names and must match the server's spelling.
            this.prodType = json.optString("PROD_TYP");
            this.prodCnlPrice = json.optString("PROD_CNL_PRICE");
            this.prodUnit = json.optString("PROD_UNIT");
            this.prodNo = json.optString("PROD_NO");
            this.prodName = json.optString("PROD_NM");
            this.prodStatus = json.optString("PROD_STS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
