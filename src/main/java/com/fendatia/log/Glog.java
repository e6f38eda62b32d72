/*
 * Holds the shared java.util.logging logger named "error".
 */
package com.fendatia.log;

import java.util.logging.Logger;

public class Glog {
    /** 错误日志 */
    public static final Logger error = Logger.getLogger("error");
}
