package hc.wancun.com.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块：Glide 的注解处理器据此生成 GlideApp（GlideApp.with(...) 带 circleCrop 等扩展的请求）。
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * 不再扫描 AndroidManifest 里旧式的 GlideModule 声明。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
