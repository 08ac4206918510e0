/*
 * Part of the app's backend stand-in (see Backend): the wallet SDK's own server, a billing service:
 * it refuses.
 */
package server;

class WalletRoutes {

    static void register(Backend b) {
    }
}
