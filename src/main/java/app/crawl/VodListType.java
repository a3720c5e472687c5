package app.crawl;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.VodDetail;

/** The type of a cached list of videos. */
public final class VodListType extends TypeToken<List<VodDetail>> {
}
