/*
 * Decodes any input stream into an SVG object for Glide, the first step before
 * SvgDrawableTranscoder.
 */
package com.briveno.android.glide;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // Claims every stream without inspecting it, so non-SVG data fails only later, in decode.
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        try {
            // width and height are ignored, so the parsed SVG keeps its own size.
            SVG svg = SVG.getFromInputStream(source);
            return new com.bumptech.glide.load.resource.SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // The parse error goes out as the declared IOException, with the original kept as its
            // cause.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
