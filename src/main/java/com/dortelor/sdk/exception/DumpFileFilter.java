/*
 * File filter that accepts only entries whose name ends in .dmp, and the check is case-sensitive.
 */
package com.dortelor.sdk.exception;

import java.io.File;
import java.io.FileFilter;

final class DumpFileFilter implements FileFilter {
    public DumpFileFilter() {
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().endsWith(".dmp");
    }
}
