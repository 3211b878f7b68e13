/*
 * Describes PageResult<X> as a runtime Type, with X taken from the given array, which is returned
 * as is. Example: new PageResultType(new Type[]{Foo.class}) stands for PageResult<Foo>.
 */
package app.net.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class PageResultType implements ParameterizedType {

    public final Type[] typeArguments;

    public PageResultType(Type[] typeArguments) {
        this.typeArguments = typeArguments;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return null;
    }

    @Override
    public final Type getRawType() {
        return PageResult.class;
    }

}
