/*
 * Tests the warehouse singleton's search through the Inventory interface: case is ignored, results
 * keep catalogue order, an empty query matches all 32 offers, null throws, and region separators
 * must match character for character.
 */
package com.torvibex.stock;

import com.torvibex.Inventory;
import com.torvibex.Inventory.Offer;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WarehouseTest {

    private final Inventory inventory = Warehouse.getInstance();

    @Test
    void mixedCaseQueryGivesMalbecsInCatalogueOrderAtCurrentPrices() {
        // Catalogue descriptions join country and region with no-break spaces around a Unicode
        // hyphen, not plain ASCII characters.
        String prefix = "Red Argentina\u00a0\u2010\u00a0Mendoza ";
        List<String> descriptions = List.of(prefix + "Gimenez Riili Perpetuum Premium Malbec 2011",
                prefix + "Monte Quieto Quieto Malbec 2010", prefix + "Viniterra Malbec 2009");
        List<BigDecimal> basePrices = List.of(new BigDecimal("13.75"), new BigDecimal("13.10"), new BigDecimal("10.75"));

        List<Offer> offers = inventory.searchFor("mALbeC");

        assertEquals(descriptions, offers.stream().map(Offer::description).toList());
        for (int i = 0; i < offers.size(); i++) {
            BigDecimal price = offers.get(i).price();
            BigDecimal base = basePrices.get(i);
            // Exact prices are not fixed here, so only bounds are checked: two decimal places, and
            // between the base and twice it; for example, a base of 13.75 allows 13.75 to 27.50.
            assertEquals(2, price.scale());
            assertTrue(price.compareTo(base) >= 0 && price.compareTo(base.multiply(BigDecimal.valueOf(2))) <= 0, price + " for " + base);
        }
    }

    @Test
    void emptyQueryGivesAllAndNullQueryThrows() {
        assertEquals(32, inventory.searchFor("").size());
        assertThrows(NullPointerException.class, () -> inventory.searchFor(null));
    }

    @Test
    void separatorMatchesOnlyAsWrittenInTheCatalogue() {
        // A plain space-hyphen-space query finds nothing, so search does no separator
        // normalization.
        assertEquals(List.of(), inventory.searchFor("Argentina - Mendoza"));
        assertEquals(4, inventory.searchFor("Argentina\u00a0\u2010\u00a0Mendoza").size());
        assertEquals(2, inventory.searchFor("Red Australia\u00a0\u2010\u00a0Margaret River Hay Shed").size());
    }
}
