package backend;

/** Installs the routes of every area of the backend replacement. */
final class Areas {

    private Areas() {
    }

    static void install(Backend b) {
        PayRoutes.install(b);
        GameRoutes.install(b);
        ServiceRoutes.install(b);
        AccountRoutes.install(b);
        InformationRoutes.install(b);
        LoginRoutes.install(b);
        CoterieRoutes.install(b);
    }
}
