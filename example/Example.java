/*
 * Command-line driver that queries the warehouse singleton, lists matching offers with pound-sign
 * prices and hands the first to the order ledger singleton, or stops with a message when nothing
 * matches.
 */
import com.torvibex.FulfillmentService.Order;
import com.torvibex.Inventory.Offer;
import com.torvibex.orders.OrderLedger;
import com.torvibex.stock.Warehouse;

import java.util.List;
import java.util.UUID;

// Searches the stock for the query in the first argument, prints each offer and orders the first.
public class Example {
    public static void main(String[] args) {
        // Requires at least one argument; with none, args[0] throws before any search.
        List<Offer> offers = Warehouse.getInstance().searchFor(args[0]);
        if (offers.isEmpty()) {
            System.out.println("No offers match \"" + args[0] + "\"; no order placed.");
            return;
        }
        for (Offer offer : offers) {
            System.out.println(offer.description() + " - \u00a3" + offer.price());
        }
        Offer first = offers.get(0);
        OrderLedger.getInstance().placeOrder(new Order(UUID.randomUUID().toString(), first.description() + " at \u00a3" + first.price()));
    }
}
