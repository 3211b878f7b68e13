/*
 * Declares a generic result box and a fixed subclass whose D is UserInfo.
 */
package app.net.page;

import app.model4.UserInfo;

import app.request.simple.SimpleResultBox;

public class GenericPageResult<D> extends SimpleResultBox<D> {

    // 固定泛型参数的空子类
    public static final class WrappedResult extends GenericPageResult<UserInfo> {}

}
