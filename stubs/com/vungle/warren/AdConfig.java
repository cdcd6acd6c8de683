// Stand-in for Vungle's ad settings (an ad service, not rebuilt): the banner sizes.
package com.vungle.warren;

public class AdConfig {

    /**
     * BANNER is 320x50, BANNER_SHORT 300x50 and BANNER_LEADERBOARD 728x90; sizes are picked by width.
     */
    public enum AdSize {
        /**
         * Vungle's AdSize also carries each size's height and an MREC size; this stub keeps widths
         * only.
         */
        BANNER(320),
        BANNER_SHORT(300),
        BANNER_LEADERBOARD(728);

        private final int width;

        AdSize(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }
    }
}
