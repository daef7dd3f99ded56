/*
 * Copies the fields of an UploadedFileD into an UploadedFile and adds a full link, built by
 * prefixing the temporary link with the base URL from basePicUrl(). A null input gives null.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.UploadedFileD;
import ru.velsalin.gpsmonitorNew.presenter.vo.UploadedFile;

import rx.functions.Func1;

public class UploadedFileMapper extends BaseMapper implements Func1<UploadedFileD, UploadedFile> {

    /**
     * The package-private constructor limits direct construction to this package, such as the
     * injection factory.
     */
    @Inject
    UploadedFileMapper() {
    }

    @Override
    public UploadedFile call(UploadedFileD uploadedFileD) {
        if (uploadedFileD == null) {
            return null;
        }

        UploadedFile uploadedFile = new UploadedFile();
        uploadedFile.setTempLink(uploadedFileD.getTempLink());
        // String.concat throws NullPointerException when getTempLink() is null. Otherwise a base
        // of "b/" and a link of "f.png" give "b/f.png", so any separator must already be in one of
        // the two parts.
        uploadedFile.setFullTempLink(basePicUrl().concat(uploadedFileD.getTempLink()));
        uploadedFile.setIconLink(uploadedFileD.getIconLink());
        uploadedFile.setName(uploadedFileD.getName());
        uploadedFile.setFilesize(uploadedFileD.getFilesize());

        return uploadedFile;
    }
}
