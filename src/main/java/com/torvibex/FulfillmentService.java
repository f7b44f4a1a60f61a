/*
 * Contract for accepting orders, each an id paired with a free-text summary.
 */
package com.torvibex;

public interface FulfillmentService {

    record Order(String id, String summary) {
    }

    void placeOrder(Order order);
}
