/*
 * Part of the app's backend stand-in (see Backend): face record, e-social card and the liveness
 * licence file (a licence server: it refuses).
 */
package server;

class FaceRoutes {

    static void register(Backend b) {
    }
}
