package api;

import com.belronex.forzeguest.entities.Key;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import service.KeyService;

/**
 * Gson type of the key list.
 */
public class GuestListType extends TypeToken<ArrayList<Key>> {

    public GuestListType(KeyService service) {
    }
}
