package com.app.business;

import android.content.Context;

import com.app.YYApplication;
import com.app.model.IdNamePair;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The dictionaries of the profile fields (income, character, interests, provinces, cities,
 * districts), read once from the asset data_pool.json: ids as the server sends them, with their
 * display names.
 */
public class YYDataPool {

    private static YYDataPool instance;

    private ArrayList<IdNamePair> shouru;
    private ArrayList<IdNamePair> character_opposite;
    private ArrayList<IdNamePair> interset;
    private ArrayList<IdNamePair> provinces;
    /** Cities and districts; the id of each starts with the id of the province or city it lies in. */
    private ArrayList<IdNamePair> cities;
    private ArrayList<IdNamePair> areas;

    public static YYDataPool getInstance(Context context) {
        return getInstance();
    }

    public static synchronized YYDataPool getInstance() {
        if (instance == null) {
            try (InputStreamReader in = new InputStreamReader(YYApplication.getInstance().getAssets().open("data_pool.json"), "UTF-8")) {
                instance = new Gson().fromJson(in, YYDataPool.class);
            } catch (IOException e) {
                throw new IllegalStateException("data_pool.json", e);
            }
        }
        return instance;
    }

    /** The display name of the id in the dictionary; null when the id is not in it. */
    public String getKvsName(List<IdNamePair> kvs, String id) {
        for (IdNamePair pair : kvs) {
            if (pair.getId().equals(id)) {
                return pair.getName();
            }
        }
        return null;
    }

    public ArrayList<IdNamePair> getShouru() {
        return shouru;
    }

    public ArrayList<IdNamePair> getCharacter_opposite() {
        return character_opposite;
    }

    public ArrayList<IdNamePair> getInterset() {
        return interset;
    }

    public ArrayList<IdNamePair> getProvinces() {
        return provinces;
    }

    public ArrayList<IdNamePair> getCities() {
        return cities;
    }

    public ArrayList<IdNamePair> getAreas() {
        return areas;
    }
}
