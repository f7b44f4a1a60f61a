/*
 * Captures standard output while the ledger singleton takes two orders, then requires exactly one
 * debug line per order, in the order they were placed.
 */
package com.torvibex.orders;

import com.torvibex.FulfillmentService.Order;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OrderLedgerTest {

    @Test
    void placingOrdersPrintsEachInTheOrderPlaced() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            OrderLedger.getInstance().placeOrder(new Order("A1", "Viniterra Malbec 2009 at 12.00"));
            OrderLedger.getInstance().placeOrder(new Order("A2", "Amalaya Red 2010 at 15.00"));
        } finally {
            // Restored in finally so a failing placeOrder never leaves System.out pointing at the
            // buffer.
            System.setOut(out);
        }
        // The expected text uses the platform line separator, so the check holds on any operating
        // system.
        String n = System.lineSeparator();
        assertEquals("DEBUG: Order placed: A1, Viniterra Malbec 2009 at 12.00" + n
                + "DEBUG: Order placed: A2, Amalaya Red 2010 at 15.00" + n, printed.toString());
    }
}
