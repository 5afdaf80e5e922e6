// Stand-in for the barteksc PDF viewer's listener (not served from Maven Central).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
