/*
 * Provides UploadedFileMapper instances for injection. Each get() call constructs a fresh mapper
 * through its package-private constructor, applies the stored members injector and returns it, so
 * no instance is kept between calls.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadedFileMapper_Factory implements Factory<UploadedFileMapper> {
  private final MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector;

  public UploadedFileMapper_Factory(MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector) {  
    this.uploadedFileMapperMembersInjector = uploadedFileMapperMembersInjector;
  }

  @Override
  public UploadedFileMapper get() {  
    return MembersInjectors.injectMembers(uploadedFileMapperMembersInjector, new UploadedFileMapper());
  }

  /**
   * Static creation method that wraps the supplied injector and is equivalent to the constructor.
   */
  public static Factory<UploadedFileMapper> create(MembersInjector<UploadedFileMapper> uploadedFileMapperMembersInjector) {    
    return new UploadedFileMapper_Factory(uploadedFileMapperMembersInjector);
  }
}
