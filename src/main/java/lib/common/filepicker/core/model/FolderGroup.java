package lib.common.filepicker.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked kind of items of one folder. An empty path stands for "all folders".
 */
public class FolderGroup<T> {

    public String name;
    public String path;
    public List<T> files = new ArrayList<>();

    public FolderGroup() {
    }

    public FolderGroup(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
