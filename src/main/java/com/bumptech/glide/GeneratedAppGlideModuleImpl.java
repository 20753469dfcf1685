package com.bumptech.glide;

import android.content.Context;

import com.briveno.android.glide.SvgGlideModule;
import com.briveno.android.glide.SvgRequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module, which Glide looks up under this name: its SVG components and
 * options apply, and every request manager is an SvgRequestManager, as GlideProvider expects.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SvgGlideModule appGlideModule = new SvgGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return SvgRequestManager::new;
    }
}
