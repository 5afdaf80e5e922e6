// Stand-in for the barteksc PDF viewer (not served; it renders through native pdfium, which the JVM can't load):
// draws nothing; counts the asset's pages with PDFBox and reports page changes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private int pageCount;
    private OnPageChangeListener onPageChange;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (onPageChange != null) onPageChange.onPageChanged(page, pageCount);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * These setters ignore their argument, unlike the real viewer, which applies swipe,
         * double-tap, annotation, password and scroll-handle settings.
         */
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(Object scrollHandle) { return this; }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /**
         * Loads synchronously before returning, unlike the real viewer, which decodes on a
         * background task and calls back later.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName); PDDocument document = PDDocument.load(in)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "cannot load " + assetName, e);
                return;
            }
            PDFView.this.onPageChange = onPageChange;
            if (onLoad != null) onLoad.loadComplete(pageCount);
            jumpTo(defaultPage);
        }
    }
}
