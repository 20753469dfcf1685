package com.briveno.android.glide;

import com.bumptech.glide.load.engine.t;
import com.bumptech.glide.load.j;
import com.bumptech.glide.load.k;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgStreamDecoder implements k<InputStream, SVG> {

    @Override
    public boolean a(InputStream source, j options) throws IOException {
        // Every stream is claimed, so non-SVG data reaches the parser and fails there.
        return true;
    }

    @Override
    public t<SVG> a(InputStream source, int width, int height, j options)
            throws IOException {
        try {
            // Width and height are not used.
            SVG svg = SVG.getFromInputStream(source);
            return new com.bumptech.glide.load.c.a_2<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors are rethrown as IOException so they match the declared signature.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
