package data;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONObject;

import app.plotline.store.Attribute;
import app.plotline.store.AttributeDaoImpl;
import so.plotline.insights.InsightsManager;
import so.plotline.insights.Database.UserDatabase;

/**
 * Identifies the user by attributes. Until the config is applied they wait in initData (the config
 * load hands them back here); then each is stored, created or updated by name.
 */
public final class IdentifyUserTask extends AsyncTask<Void, Void, Void> {
    public final JSONObject attributes;

    public IdentifyUserTask(JSONObject attributes) {
        this.attributes = attributes;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        InsightsManager manager = InsightsManager.getInstance();
        try {
            Iterator<String> names = attributes.keys();
            if (!manager.isReady) {
                while (names.hasNext()) {
                    String name = names.next();
                    manager.initData.put(name, attributes.get(name));
                }
                return null;
            }
            UserDatabase database = manager.database;
            if (database == null) return null;
            AttributeDaoImpl dao = (AttributeDaoImpl) database.attributeDao();
            while (names.hasNext()) {
                String name = names.next();
                String value = attributes.getString(name);
                if (dao.findByAttributeName(name) == null) {
                    Attribute attribute = new Attribute();
                    attribute.attributeName = name;
                    attribute.attributeValue = value;
                    dao.insertAll(attribute);
                } else {
                    dao.updateAttributeValue(name, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
