/*
 * Top-level product configuration parsed by Jackson and carried as a Parcel, with products,
 * categories and version written and read in that order. select maps a serial prefix to its
 * Product.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable

class ProductConfig : NvParcelable{
    @JsonProperty("categories")
    var categories: List<Category>?  = null

    /**
     * This field is not written to the parcel, so a copy rebuilt by CREATOR has it as null.
     */
    @JsonProperty("categories_ui")
    var categoriesView: String? = null

    @JvmField
    @JsonProperty("products")
    var products: List<Product>? = null

    @JsonProperty("version")
    var version: String? = null

    constructor() : super() {}

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        // A list written as null comes back as null, not as an empty list.
        products = source.createTypedArrayList(Product.CREATOR)
        categories = source.createTypedArrayList(Category.CREATOR)
        version = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(products)
        dest.writeTypedList(categories)
        dest.writeString(version)
    }

    fun hasProducts(): Boolean {
        return products?.isNotEmpty() ?: false
    }

    /** Returns the first product whose serial prefixes contain [idPrefix]. */
    fun select(idPrefix: String): Product? {
        var matched: Product? = null
        if(hasProducts()) {
            // Matches whole list entries: with snPrefix ["AB", "CD"], select("CD") returns that
            // product but select("C") does not. Products with a null snPrefix are skipped, and the
            // first match in list order wins.
            matched = products?.firstOrNull { it.snPrefix?.contains(idPrefix) ?: false }
        }
        return matched
    }

    companion object CREATOR : Parcelable.Creator<ProductConfig> {
        override fun createFromParcel(parcel: Parcel): ProductConfig {
            return ProductConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProductConfig?> {
            return arrayOfNulls(size)
        }
    }
}
