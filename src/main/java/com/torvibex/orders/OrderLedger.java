/*
 * Singleton fulfilment service whose placeOrder records an order only by printing its id and
 * summary to standard output.
 */
package com.torvibex.orders;

import com.torvibex.FulfillmentService;

public class OrderLedger implements FulfillmentService {
    private static final FulfillmentService INSTANCE = new OrderLedger();

    private OrderLedger() {
    }

    public static FulfillmentService getInstance () {
        return INSTANCE;
    }

    public void placeOrder(Order order) {
        System.out.println("DEBUG: Order placed: " + order.id() + ", " + order.summary());
    }
}
