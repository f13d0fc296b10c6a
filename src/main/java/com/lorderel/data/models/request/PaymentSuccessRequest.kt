/*
 * A payment confirmation body whose fields Gson writes under hyphenated keys; packageName has a
 * fixed default, so callers usually pass only the subscription id and purchase token.
 */
package com.lorderel.data.models.request

import com.google.gson.annotations.SerializedName

data class PaymentSuccessRequest(
    @SerializedName("package-name")
    var packageName:String = "com.gokoros.lorderel",
    @SerializedName("subscription-id")
    var subscriptionId:String,
    @SerializedName("purchase-token")
    var purchaseToken:String
)
