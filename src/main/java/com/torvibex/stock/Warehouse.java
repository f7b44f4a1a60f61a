/*
 * Holds a fixed in-memory catalogue of wines with base prices and answers text searches with
 * offers that are priced again on each request. A single instance is created when the class is
 * initialised, and its constructor fills the product list once. Each later searchFor call reads
 * that list, keeps descriptions that contain the query ignoring case, and wraps each match in an
 * Offer whose price comes from currentPrice. Nothing in the shown code changes the list after
 * construction.
 */
package com.torvibex.stock;

import com.torvibex.Inventory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Warehouse implements Inventory {

    /**
     * Immutable catalogue entry; the price string is parsed by BigDecimal, so its written scale is
     * kept, and a malformed string makes the constructor throw NumberFormatException.
     */
    static class Product {
        private final String description;
        private final BigDecimal unitPrice;

        public Product(String description, String unitPrice) {
            this.description = description;
            this.unitPrice = new BigDecimal(unitPrice);
        }

        /**
         * Compares description and unit price with null-safe checks; BigDecimal.equals also
         * compares scale, so a product priced "13.40" is not equal to one priced "13.4" with the
         * same description.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Product product = (Product) o;

            if (description != null ? !description.equals(product.description) : product.description != null)
                return false;
            if (unitPrice != null ? !unitPrice.equals(product.unitPrice) : product.unitPrice != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier, which stays consistent with
            // equals because BigDecimal hashing also depends on scale.
            int result = description != null ? description.hashCode() : 0;
            result = 31 * result + (unitPrice != null ? unitPrice.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Renders as the description, a pound sign and the stored base price, for example
            // "Product: ... - £13.40".
            return "Product: " + description + " - \u00a3" + unitPrice;
        }
    }

    /**
     * Eagerly built, so the catalogue is assembled once, during class initialisation, before
     * getInstance can return it.
     */
    private static final Inventory INSTANCE = new Warehouse();
    private final List<Product> products = new ArrayList<Product>();


    private Warehouse() {
        addAllProducts();
    }

    public static Inventory getInstance () {
        return INSTANCE;
    }

    /**
     * Returns a new list on each call, in catalogue order; a query that matches nothing gives an
     * empty list rather than null.
     */
    public List<Offer> searchFor(String query) {

        ArrayList<Offer> results = new ArrayList<Offer>();

        for (Product product : products) {
            // Both sides are lowercased with the default locale, so an empty query matches every
            // product and a null query throws NullPointerException. Descriptions put a
            // non-breaking space and a Unicode hyphen between country and region, so a query typed
            // there with a plain space or an ASCII hyphen does not match.
            if (product.description.toLowerCase().contains(query.toLowerCase())) results.add(new Offer(product.description, currentPrice(product.unitPrice)));
        }

        return results;
    }

    // Base price scaled by a random factor between 1 and 2, rounded to pence
    private BigDecimal currentPrice(final BigDecimal basePrice) {
        // Math.random() lies in [0, 1), so the factor lies in [1, 2) and the price is at least the
        // base and below double it; a base of 13.40 with a draw of 0.5 gives 20.10. Each call
        // draws again, so repeated searches show different prices.
        return basePrice.multiply(new BigDecimal(1 + Math.random())).setScale(2, RoundingMode.HALF_UP);
    }

    private void addAllProducts() {
        // Descriptions begin with colour and country, so searches such as "red" or "australia"
        // select whole groups of wines.
        products.add(new Product("White Argentina\u00a0\u2010\u00a0La Rioja Gimenez Riili Perpetuum Premium Torrontes 2012", "13.40"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Mendoza Familia Blanco Mairena Bonarda 2010", "13.60"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Mendoza Gimenez Riili Perpetuum Premium Malbec 2011", "13.75"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Mendoza Monte Quieto Quieto Malbec 2010", "13.10"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Mendoza Viniterra Malbec 2009", "10.75"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Salta Amalaya Gran Corte 2010", "14.70"));
        products.add(new Product("Red Argentina\u00a0\u2010\u00a0Salta Amalaya Red 2010", "10.45"));
        products.add(new Product("White Argentina\u00a0\u2010\u00a0Salta Amalaya White 2012", "9.75"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Adelaide Hills Fox Gordon By George 2009", "17.65"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Adelaide Hills Fox Gordon Abby Viognier 2010 ", "17.30"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Adelaide Hills Fox Gordon Princess Fiano 2011", "17.65"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Barossa Fox Gordon Hannah's Swing 2009", "21.70"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Barossa Magpie Estate Three Strikes Shiraz Grenache 2008", "12.70"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Barossa Magpie Estate Wishbone Shiraz Grenache 2010", "10.35"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Clare Valley Wakefield Cabernet Sauvignon 2009", "15.25"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Clare Valley Wakefield Promised Land Chardonnay 2009", "12.85"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Great Southern Omrah Unoaked Chardonnay 2011", "12.30"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Langhorne Creek Lake Breeze Bullant Shiraz 2010", "16.65"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Langhorne Creek Lake Breeze Cabernet Sauvignon 2009", "23.95"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Margaret River Hay ShedHill Shiraz Tempranillo 2008", "15.95"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Margaret River Hay Shed Hill Shiraz Tempranillo 2010", "15.95"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Margaret River Cullen Cullen Mangan Vineyard Margaret River Sauvignon 2011", "22.50"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0McLaren Vale Gemtree Vineyards Bloodstone Shiraz 2010", "14.35"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0McLaren Vale Mitolo Jester McLaren Vale Cabernet Sauvignon 2010", "14.35"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0McLaren Vale Ulithorne Frux Frugis Shiraz 2008", "31.30"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0Mornington Peninsular Ten Minutes by Tractor 10X PinotNoir 2010", "29.25"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Mornington Peninsular Ocean Eight Verve Chardonnay 2010", "25.75"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Mornington Peninsular Paringa Estate Peninsula Chardonnay 2009", "26.35"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Mornington Peninsular Paringa Estate PinotGris 2011", "25.20"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0Mornington Peninsular Ten Minutes by Tractor 10X Chardonnay 2011", "26.15"));
        products.add(new Product("Red Australia\u00a0\u2010\u00a0South Australia Dandelion Vineyards Pride of the Fleurieu Cabernet 2010", "12.60"));
        products.add(new Product("White Australia\u00a0\u2010\u00a0South East Australia The Rude Mechanicals Ephemera 2010", "11.10"));
    }
}
