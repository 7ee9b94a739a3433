package com.renretro.dorneren.provider;

import androidx.core.content.FileProvider;
/**
 * 应用内 FileProvider 子类，自身无额外逻辑。
 */
public final class MainFileProvider extends FileProvider {
}
