/*
 * Part of the app's backend stand-in (see Backend): login, SMS codes, password, phone, profile and
 * ID card.
 */
package server;

class AccountRoutes {

    static void register(Backend b) {
    }
}
