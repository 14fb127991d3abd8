/*
 * One price option for a plan, linked to a Stripe plan id.
 */
package com.melsatra.client.packet.rest.api

data class CloudServicePrice(

        //STRIPE PlanId
        val stripePlanId: String,

        val type: String,

        val price: Int,

        val chargeCycle: Int,

        val originalPrice: Int,
)
