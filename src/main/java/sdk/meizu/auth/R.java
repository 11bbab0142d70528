package sdk.meizu.auth;

public final class R {
    /**
     * SDK Resource id define
     */
    public static final class string {

        /**
         * Fixed resource ids; they must match the ids in the host app's resources.
         */
        public static final int ssl_alert_title = 0x7f1001c6;
        public static final int confirm = 0x7f100056;
        public static final int cancel = 0x7f100052;

        private string() {
        }
    }
}
