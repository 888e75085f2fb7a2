/*
 * Stateless shared function that maps a group name to its already registered handler, or to null;
 * unlike getOrCreateHandler, it never creates one. fillAd passes it to tryShowAd as the handler
 * supplier.
 */
package wang.tidy.moba.handler.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GroupHandlerLookup extends Lambda implements Function1 {
    public static final GroupHandlerLookup INSTANCE = new GroupHandlerLookup();
    public GroupHandlerLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object group) {
        return invoke((String) group);
    }

    public final AdvertHandler invoke(String group) {
        Intrinsics.checkNotNullParameter(group, "group");
        return AdvertHandler.companion.getHelper().getHandler(group);
    }

}
