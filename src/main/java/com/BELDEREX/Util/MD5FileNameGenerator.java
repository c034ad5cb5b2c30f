package com.BELDEREX.Util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Names the disc cache's files by the MD5 of the image URL.
 */
public class MD5FileNameGenerator extends Md5FileNameGenerator {
}
