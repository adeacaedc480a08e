/*
 * Carries the type Product for Gson, and holds the ProductCallback it is given as owner.
 */
package drametix.bjkyzh.yxpt.activity;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.Product;

class ProductTypeToken extends TypeToken<Product> {
    final ProductCallback owner;

    ProductTypeToken(ProductCallback owner) {
        this.owner = owner;
    }
}
