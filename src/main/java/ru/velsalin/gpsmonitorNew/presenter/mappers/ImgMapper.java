package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.ImgD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Img;

import rx.functions.Func1;

//Этот преобразователь создает аналогичный класс, но в
// представлении, руководствуясь правилом соответствия
// модельных классов и классов представления.
// Его отличие состоит в том, что в случае отсутствия
// входных данных возвращается пустой объект, чтобы не
// прерывать выполнение программы.
public class ImgMapper extends BaseMapper implements Func1<ImgD, List<Img>> {
    @Inject
    public ImgMapper() {
    }

    /**
     * Builds one Img per entry of the small list; medium and big are matched by index. Example: 3
     * small and 2 medium entries give three items, the third without medium.
     */
    @Override
    public List<Img> call(ImgD imgD) {
        List<Img> imgList = new ArrayList<>();
        if (imgD == null) return imgList;
        if (imgD.getSmall() == null) return imgList;
        for (int i = 0; i < imgD.getSmall().size(); i++) {
            Img img = new Img();
            // String.concat throws NullPointerException if an element of the list is null.
            img.setSmall(basePicUrl().concat(imgD.getSmall().get(i)));
            if (imgD.getMedium() != null && i < imgD.getMedium().size()) {
                img.setMedium(basePicUrl().concat(imgD.getMedium().get(i)));
            }
            if (imgD.getBig() != null && i < imgD.getBig().size()) {
                img.setBig(basePicUrl().concat(imgD.getBig().get(i)));
            }
            imgList.add(img);
        }
        return imgList;
    }
}
