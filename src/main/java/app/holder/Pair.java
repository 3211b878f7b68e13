package app.holder;

import app.request.simple.SimpleValueHolder;

/**
 * 配对
 */
public class Pair<M> extends SimpleValueHolder<M> {

    /**
     * 字符串配对实体
     */
    public static final class StringPair extends Pair<String>{
    }
}
