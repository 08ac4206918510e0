/*
 * Part of the app's backend stand-in (see Backend): orders, tickets, trade and payment.
 */
package server;

class OrderRoutes {

    static void register(Backend b) {
    }
}
