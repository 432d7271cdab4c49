/*
 * Stand-in for the Huawei scan kit's scan options (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions),
 * which cannot be had here. It only records the requested code types.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private final int[] scanTypes;

    private HmsScanAnalyzerOptions(int[] scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int[] scanTypes = new int[0];

        public Creator setHmsScanTypes(int... types) {
            this.scanTypes = types == null ? new int[0] : types.clone();
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
