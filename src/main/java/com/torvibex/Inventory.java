/*
 * Contract for searching stock by query text, yielding description-and-price offers.
 */
package com.torvibex;

import java.math.BigDecimal;
import java.util.List;

public interface Inventory {

    record Offer(String description, BigDecimal price) {
    }

    List<Offer> searchFor(String query);
}
