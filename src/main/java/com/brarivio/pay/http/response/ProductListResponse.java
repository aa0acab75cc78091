/*
 * Parses a product list reply that can carry two arrays, DATA_SOURCE and DATA, alongside the page
 * number, page size and total count. Each array becomes its own list of ProductItem. The two lists
 * are built independently, so either, both or neither may have entries.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class ProductListResponse extends BaseResponse {
    private String pageNo;//当前页
    private String pageNum;//每页条数
    private String totalNum;//总条数
    private ArrayList<ProductItem> products;//商品列表
    private ArrayList<ProductItem> dataProducts;

    public final ArrayList<ProductItem> getProducts() {
        return products;
    }

    public final ArrayList<ProductItem> getDataProducts() {
        return dataProducts;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            // The local names shadow the fields, so the code must use this.products and
            // this.dataProducts to reach the lists being filled.
            JSONArray products = json.optJSONArray("DATA_SOURCE");
            JSONArray dataProducts = json.optJSONArray("DATA");
            this.pageNo = json.optString("PAGE_NO");
            this.pageNum = json.optString("PAGE_NUM");
            this.totalNum = json.optString("TOT_NUM");

            // Each list is created before its null check, so after parse on a non-empty body both
            // getters return a list, which is empty when its array is missing. Only an empty body
            // leaves them null.
            this.products = new ArrayList<ProductItem>();
            if (products != null) {
                for (int i = 0; i < products.length(); i++) {
                    ProductItem productItem = new ProductItem(this, products.get(i).toString());
                    this.products.add(productItem);
                }
            }

            this.dataProducts = new ArrayList<ProductItem>();
            if (dataProducts != null) {
                for (int i = 0; i < dataProducts.length(); i++) {
                    ProductItem productItem = new ProductItem(this, dataProducts.get(i).toString());
                    this.dataProducts.add(productItem);
                }
            }
        }
    }

}
