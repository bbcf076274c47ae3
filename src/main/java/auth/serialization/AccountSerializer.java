/*
 * kotlinx.serialization serializer for Account with fourteen elements, from id to is_new_user,
 * whose indices 0 to 13 line up across the static block, childSerializers and the switch in
 * deserialize. deserialize starts every field at 0, false or null and overwrites those whose index
 * the decoder reports. For each one read it sets bit 1 << index in a mask, then passes the mask
 * and the values to the Account constructor. serialize delegates to Account.write$Self. Changing
 * an element means updating all three places in the same order.
 */
package auth.serialization;

import com.evrinex.autocad.services.auth.model.Account;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xp.a_2;
import xp.b_2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class AccountSerializer implements GeneratedSerializer {
    public static final AccountSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries line up with element indices 0 to 13. The ones wrapped by getNullable are 3, 4, 5
        // and 7, which deserialize reads through composite.v.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        a_2 composite = decoder.c(serialDescriptor);
        boolean isRegistered = false;
        boolean isNewUser = false;
        
        // Fields whose index never arrives keep these starting values and their mask bit stays
        // clear, so an absent country reaches Account as null with bit 0x80 unset.
        String userId = null, firstName = null, lastName = null, country = null, analyticsId = null;
        // The five long fields share 0 as their starting value, so a missing one can be told apart
        // from a real 0 only by its mask bit.
        long id = 0, clientLanguage = 0, lastLogin = 0, created = 0, modified = 0;
        String username = null;
        String email = null;
        // Bit mask of the fields that were read
        int mask = 0;
        boolean more = true;
        while (more) {
            int index = composite.t(serialDescriptor);
            // Indices may come in any order. Each case stores the value and sets bit 1 << index;
            // for example, index 9 sets 0x200.
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    // Longs at indices 0 and 8 to 11 are read with composite.h, and booleans at 6
                    // and 13 with composite.o.
                    id = composite.h(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // Non-null strings at indices 1, 2 and 12 go through composite.q, unlike the
                    // nullable ones.
                    username = composite.q(serialDescriptor, 1);
                    mask |= 0x2;
                    break;
                case 2:
                    email = composite.q(serialDescriptor, 2);
                    mask |= 0x4;
                    break;
                case 3:
                    // The previous userId is passed in, so a repeated index 3 gives the decoder
                    // the earlier value; the same holds for indices 4, 5 and 7.
                    userId = (String) composite.v(serialDescriptor, 3, StringSerializer.INSTANCE, userId);
                    mask |= 0x8;
                    break;
                case 4:
                    firstName = (String) composite.v(serialDescriptor, 4, StringSerializer.INSTANCE, firstName);
                    mask |= 0x10;
                    break;
                case 5:
                    lastName = (String) composite.v(serialDescriptor, 5, StringSerializer.INSTANCE, lastName);
                    mask |= 0x20;
                    break;
                case 6:
                    isRegistered = composite.o(serialDescriptor, 6);
                    mask |= 0x40;
                    break;
                case 7:
                    country = (String) composite.v(serialDescriptor, 7, StringSerializer.INSTANCE, country);
                    mask |= 0x80;
                    break;
                case 8:
                    clientLanguage = composite.h(serialDescriptor, 8);
                    mask |= 0x100;
                    break;
                case 9:
                    lastLogin = composite.h(serialDescriptor, 9);
                    mask |= 0x200;
                    break;
                case 10:
                    created = composite.h(serialDescriptor, 10);
                    mask |= 0x400;
                    break;
                case 11:
                    modified = composite.h(serialDescriptor, 11);
                    mask |= 0x800;
                    break;
                case 12:
                    analyticsId = composite.q(serialDescriptor, 12);
                    mask |= 0x1000;
                    break;
                case 13:
                    isNewUser = composite.o(serialDescriptor, 13);
                    mask |= 0x2000;
                    break;
                default:
                    // Any index other than -1 and 0 to 13 stops decoding with
                    // UnknownFieldException before composite.b runs.
                    throw new UnknownFieldException(index);
            }
        }
        composite.b(serialDescriptor);
        // Example: input holding only id, username, email and is_new_user gives mask 0x1 | 0x2 |
        // 0x4 | 0x2000 = 0x2007.
        return new Account(mask, id, username, email, userId, firstName, lastName, isRegistered, country, clientLanguage, lastLogin, created, modified, analyticsId, isNewUser, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Object value = obj;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        b_2 composite = encoder.c(serialDescriptor);
        Account.write$Self((Account)value, composite, serialDescriptor);
        // Called after write$Self returns, on the same descriptor that was given to encoder.c.
        composite.b(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor;
        AccountSerializer serializer = new AccountSerializer();
        INSTANCE = serializer;
        // The element count 14 matches the fourteen names registered below.
        serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.auth.model.Account", serializer, 14);
        serialDescriptor.l("id", false);
        serialDescriptor.l("username", false);
        serialDescriptor.l("email", false);
        // Element 3 is named adsk_id here but is stored in userId by deserialize.
        serialDescriptor.l("adsk_id", false);
        serialDescriptor.l("first_name", false);
        serialDescriptor.l("last_name", false);
        serialDescriptor.l("is_registered", false);
        serialDescriptor.l("country", false);
        serialDescriptor.l("client_language", false);
        serialDescriptor.l("last_login", false);
        serialDescriptor.l("created", false);
        serialDescriptor.l("modified", false);
        serialDescriptor.l("analytics_id", false);
        // Only is_new_user is registered with true as the second argument; the other thirteen pass
        // false.
        serialDescriptor.l("is_new_user", true);
        descriptor = serialDescriptor;
    }
}
