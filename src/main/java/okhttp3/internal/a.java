/*
 * Walks and formats a LinkedTags chain. Kind 0 returns the entry's c link when that link is itself
 * a LinkedTags, and otherwise null, which ends the walk. Any other kind renders the entry as a +
 * "=" + b.
 */
package okhttp3.internal;

import kotlin.jvm.functions.Function1;

public final class a implements Function1 {
    public final int a;

    public a(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.a;
        LinkedTags it = (LinkedTags) obj;
        switch (i) {
            case 0:
                Tags tags = it.c;
                if (tags instanceof LinkedTags) {
                    return (LinkedTags) tags;
                }
                return null;
            default:
                return it.a + "=" + it.b;
        }
    }
}
